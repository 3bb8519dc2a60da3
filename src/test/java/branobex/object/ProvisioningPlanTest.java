/*
 * Exercises ProvisioningPlan lookups over its account requests, the masked logging copy, plan
 * status derived from the requests' results, and the static helpers that add, remove and retain
 * values in lists. The first test builds one plan with two requests and checks the lookups first.
 * It sets results only after that, because the status assertions depend on which results are
 * present.
 */
package branobex.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;

public class ProvisioningPlanTest {

    @Test
    public void requestsFoundByApplicationAndOperation() {
        ProvisioningPlan plan = new ProvisioningPlan();
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "AD", null, "jdoe");
        create.add(new AttributeRequest("password", Operation.Set, "secret"));
        create.add(new AttributeRequest("groups", Operation.Add, "admins"));
        AccountRequest disable = new AccountRequest(AccountRequest.Operation.Disable, "LDAP", null, "jdoe");
        plan.add(create);
        plan.add(disable);

        assertEquals(Arrays.asList(create), plan.getAccountRequests("AD"));
        assertEquals(Arrays.asList(disable), plan.getAccountRequests("LDAP", "jdoe"));
        assertEquals(Arrays.asList("AD", "LDAP"), plan.getApplicationNames());
        // A Modify request for the same application and identity still finds the Create request,
        // so matching does not require the same operation.
        assertSame(create, plan.getMatchingRequest(new AccountRequest(AccountRequest.Operation.Modify, "AD", null, "jdoe")));

        // the logging copy masks secrets and leaves the plan alone
        ProvisioningPlan logged = ProvisioningPlan.getLoggingPlan(plan);
        assertEquals(ProvisioningPlan.SECRET_MASK, logged.getAccountRequests("AD").get(0).getAttributeRequest("password").getValue());
        assertEquals("secret", create.getAttributeRequest("password").getValue());

        ProvisioningResult done = new ProvisioningResult();
        done.setStatus(ProvisioningResult.STATUS_COMMITTED);
        create.setResult(done);
        assertTrue(plan.hasBeenExecuted());
        // With one of the two requests committed, the plan counts as executed but not as fully
        // committed; committing the second request completes it.
        assertFalse(plan.isFullyCommitted());
        disable.setResult(done);
        assertTrue(plan.isFullyCommitted());
    }

    @Test
    public void valueArithmetic() {
        // The second argument is the current list: b is already there, so only c is appended,
        // giving a, b, c. Passing true makes retain compare without case, so the B of the second
        // list is kept.
        assertEquals(Arrays.asList("a", "b", "c"), ProvisioningPlan.addValues(Arrays.asList("b", "c"), Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a"), ProvisioningPlan.removeValues("b", Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("B"), ProvisioningPlan.retainValues(Arrays.asList("b"), Arrays.asList("a", "B"), true));
    }
}
