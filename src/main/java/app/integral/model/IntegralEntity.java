/*
 * Holds one entry of amount, remark, title and creation time as a plain mutable bean with getters,
 * setters and a readable toString.
 */
package app.integral.model;

public class IntegralEntity {
    /**
     * Kept as a String, so any text the source supplies is stored unparsed.
     */
    private String amount;
    private String remark;
    private String flowTitle;
    private long createTime;

    public String getAmount() {
        return this.amount;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getFlowTitle() {
        return this.flowTitle;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFlowTitle(String flowTitle) {
        this.flowTitle = flowTitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not createTime, for example IntegralEntity{amount='5',
        // remark='x', flowTitle='y', createTime=0}.
        return "IntegralEntity{amount='" + this.amount + "', remark='" + this.remark + "', flowTitle='" + this.flowTitle + "', createTime=" + this.createTime + "}";
    }
}
