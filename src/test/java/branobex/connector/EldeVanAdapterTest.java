/*
 * Runs full account lifecycles against in-memory connectors along two routes and asserts the
 * connector state after each step. Each test creates an account, changes its groups, disables it,
 * reads it back, finds it with an equality filter and deletes it. A context is created before and
 * released after every test. The plan helper wraps one AccountRequest into a ProvisioningPlan for
 * the application named memory, which both tests use as their Application name.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

/**
 * Drives the in-memory eldevan connector the way the program joins it: ConnectorFactory makes
 * the Application's connector, EldeVanAdapter (running the class named by the attribute
 * connectorClass) or the older BranoBexConnectorAdapter (MemoryConnector).
 */
public class EldeVanAdapterTest {

	/**
	 * Created fresh by context before every test and released by release afterwards, so no test
	 * runs against another test's context.
	 */
	private BranoBexContext ctx;

	@Before
	public void context() throws GeneralException {
		ctx = BranoBexFactory.createContext("EldeVanAdapterTest");
	}

	@After
	public void release() throws GeneralException {
		BranoBexFactory.releaseContext(ctx);
	}

	@Test
	public void eldeVanAdapterDrivesConnectorNamedByApplication() throws Exception {
		Application app = new Application();
		app.setName("memory");
		// The adapter is given the connector to run as a class name string held in this attribute,
		// not as a Class object.
		app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, "eldevan.MemoryConnector");
		Schema account = new Schema("account", null);
		account.setIdentityAttribute("username");
		account.setDisplayAttribute("username");
		account.addAttributeDefinition("username", "string");
		account.addAttributeDefinition("firstname", "string");
		AttributeDefinition groups = new AttributeDefinition("groups", "string");
		// Marking groups multi-valued lets it hold the two values added on create and shrink to
		// the single remaining value after the later remove.
		groups.setMulti(true);
		account.addAttributeDefinition(groups);
		app.addSchema(account);
		app.setConnector(EldeVanAdapter.class.getName());
		app.addFeature(Application.Feature.SEARCH);
		Connector adapter = ConnectorFactory.getConnector(app, null);

		adapter.testConfiguration();

		ProvisioningPlan create = plan(AccountRequest.Operation.Create, "jdoe",
				new AttributeRequest("firstname", ProvisioningPlan.Operation.Set, "John"),
				new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("g1", "g2")));
		adapter.provision(create);
		// The outcome is recorded on the request inside the plan, so it is read from the plan
		// after provision returns.
		assertTrue(create.getAccountRequests().get(0).getResult().isCommitted());

		// The plans run one after another: create with g1 and g2, remove g1, then disable, so the
		// read below must show only g2 and a disabled flag.
		adapter.provision(plan(AccountRequest.Operation.Modify, "jdoe",
				new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, "g1")));
		adapter.provision(plan(AccountRequest.Operation.Disable, "jdoe"));

		ResourceObject ro = adapter.getObject("account", "jdoe", null);
		assertEquals("John", ro.get("firstname"));
		assertEquals(Arrays.asList("g2"), ro.get("groups"));
		// On this route the disabled state is read under IIQDisabled, while the MemoryConnector
		// route in the second test reports it under *disabled*.
		assertEquals(Boolean.TRUE, ro.get("IIQDisabled"));

		// The equality filter must match exactly one account; hasNext turning false after the
		// first next proves no extra objects are returned.
		CloseableIterator<ResourceObject> it = adapter.iterateObjects("account", Filter.eq("firstname", "John"), null);
		assertTrue(it.hasNext());
		assertEquals("jdoe", it.next().getIdentity());
		assertFalse(it.hasNext());
		it.close();

		ProvisioningPlan delete = plan(AccountRequest.Operation.Delete, "jdoe");
		adapter.provision(delete);
		assertTrue(delete.getAccountRequests().get(0).getResult().isCommitted());
		// A read by the deleted identity must throw ObjectNotFoundException; reaching fail means
		// the account was still readable.
		try {
			adapter.getObject("account", "jdoe", null);
			fail("deleted account still read");
		} catch (ObjectNotFoundException expected) {
		}
	}

	@Test
	public void memoryConnectorRunsEldeVanConnectorThroughOldAdapter() throws Exception {
		Application app = new Application();
		app.setName("memory");
		app.setConnector(MemoryConnector.class.getName());
		app.addFeature(Application.Feature.SEARCH);
		// The Application starts with no schemas, so a first connector is built only to fetch its
		// default schemas, and the connector under test is then built from the completed
		// Application.
		app.setSchemas(ConnectorFactory.getConnector(app, null).getDefaultSchemas());
		Connector adapter = ConnectorFactory.getConnector(app, null);

		adapter.testConfiguration();
		// This test never adds the provisioning feature to the Application, so it must come from
		// the connector built with the default schemas.
		assertTrue(adapter.getSupportedFeatures().contains(Application.Feature.PROVISIONING));

		adapter.provision(plan(AccountRequest.Operation.Create, "asmith",
				new AttributeRequest("firstname", ProvisioningPlan.Operation.Set, "Ann")));
		// Here groups are added by a modify after the create, and removing g2 leaves g1.
		adapter.provision(plan(AccountRequest.Operation.Modify, "asmith",
				new AttributeRequest("groups", ProvisioningPlan.Operation.Add, Arrays.asList("g1", "g2"))));
		adapter.provision(plan(AccountRequest.Operation.Modify, "asmith",
				new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, "g2")));
		adapter.provision(plan(AccountRequest.Operation.Disable, "asmith"));

		ResourceObject ro = adapter.getObject("account", "asmith", null);
		assertNotNull(ro);
		assertEquals("Ann", ro.get("firstname"));
		assertEquals(Arrays.asList("g1"), ro.get("groups"));
		assertEquals(Boolean.TRUE, ro.get("*disabled*"));

		CloseableIterator<ResourceObject> it = adapter.iterateObjects("account", Filter.eq("firstname", "Ann"), null);
		assertTrue(it.hasNext());
		assertEquals("asmith", it.next().getIdentity());
		assertFalse(it.hasNext());
		it.close();

		adapter.provision(plan(AccountRequest.Operation.Delete, "asmith"));
		// The missing account is accepted as any ConnectorException here, a wider catch than the
		// ObjectNotFoundException the first test requires.
		try {
			adapter.getObject("account", "asmith", null);
			fail("deleted account still read");
		} catch (ConnectorException expected) {
		}
	}

	/**
	 * Wraps one AccountRequest for identity id in a new ProvisioningPlan, adding the attribute
	 * requests in argument order. The varargs may be empty, as for disable and delete.
	 */
	private static ProvisioningPlan plan(AccountRequest.Operation op, String id, AttributeRequest... attrs) {
		AccountRequest req = new AccountRequest(op, "memory", null, id);
		for (AttributeRequest attr : attrs)
			req.add(attr);
		ProvisioningPlan plan = new ProvisioningPlan();
		plan.add(req);
		return plan;
	}
}
