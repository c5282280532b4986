/*
 * Checks that IntegralEntity keeps the amount, remark, flow title and creation time it is given,
 * and that toString lists them in that order with the strings quoted.
 */
package app.integral.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntegralEntityTest {

    @Test
    public void keepsAPointsFlowRecordAndShowsIt() {
        IntegralEntity entity = new IntegralEntity();
        entity.setAmount("+20");
        entity.setRemark("daily sign-in");
        entity.setFlowTitle("Sign in");
        entity.setCreateTime(1754006400000L);
        assertEquals("IntegralEntity{amount='+20', remark='daily sign-in', flowTitle='Sign in', createTime=1754006400000}",
                entity.toString());
    }
}
