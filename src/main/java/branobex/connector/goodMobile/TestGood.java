/*
 * Runs a manual end-to-end pass against a handheld-management web service through GoodClient. It
 * connects with a WSDL URL and fixed credentials, picks a GMM server, enables a handheld for a
 * directory user, and then lists, exports, wipes and disables that handheld. The static
 * initialization, the constructor and main are each reported to a per-type TracingAspect instance,
 * using join-point descriptors that ajc$preClinit builds before that instance is created.
 */
package branobex.connector.goodMobile;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class TestGood {
    private static final TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    static JoinPoint.StaticPart ajc$tjp_0;
    static JoinPoint.StaticPart ajc$tjp_1;
    static JoinPoint.StaticPart ajc$tjp_2;

    static {
        TestGood.ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.goodMobile.TestGood");
        TestGood.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    /**
     * Traces entry and exit around an empty body. A throwable from either trace call goes to
     * traceConstructorThrow and is then rethrown.
     */
    public TestGood() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            TestGood.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            TestGood.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch (Throwable throwable) {
            TestGood.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public static void main(String[] args) {
        // The join point has no this or target because main is static, and it carries args as its
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, (Object)null, (Object)null, (Object)args);
        try {
            TestGood.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            try {
                String user = "corp\\sample.admin";
                String password = "<password>";
                String USER_DN100 = "CN=Sample User3,OU=Sample,OU=TEST,DC=corp,DC=example";
                String USER_DN101 = "CN=Sample User4,OU=Sample,OU=TEST,DC=corp,DC=example";
                String USER_DN102 = "CN=Sample User5,OU=Sample,OU=TEST,DC=corp,DC=example";
                URL wsdlURL = new URL("https://gmm.example/19005/PublicService?wsdl");
                // The calls run in dependency order: enableHandheld returns the device identifier
                // that the export, wipe and disable calls then use, so it must come before them.
                GoodClient client = new GoodClient(wsdlURL, user, password);
                String displayedGMMServer = client.pickAGMMServer(null);
                String server100 = client.pickAGMMServer(null);
                Map<String, Object> attrs = new HashMap<String, Object>();
                // The attribute map hands the picked server and the user's distinguished name to
                // enableHandheld.
                attrs.put("GMM Server", server100);
                attrs.put("DN", USER_DN100);
                String device100 = client.enableHandheld(attrs);
                // Passes 0 and Integer.MAX_VALUE, the largest int, as the two bounds, and the
                // returned page is not kept.
                client.getAPageOfHandhelds(0, Integer.MAX_VALUE);
                client.exportHandheld(device100);
                client.wipeHandheld(device100, true);
                client.disableHandheld(device100);
            }
            catch (Throwable throwable) {
                // Any failure in the sequence is logged at SEVERE and swallowed, so the later
                // steps are skipped but traceMethodExit still runs and main returns normally.
                Logger.getLogger(TestGood.class.getName()).log(Level.SEVERE, null, throwable);
            }
            TestGood.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            // Reached only when a tracing call itself throws.
            TestGood.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TestGood.java", TestGood.class);
        // Modifier strings follow java.lang.reflect.Modifier bits: "1" is public, "9" is public
        // plus static (1 + 8), and "8" on the initializer is static.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.goodMobile.TestGood", "", "", ""), 17);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "main", "branobex.connector.goodMobile.TestGood", "[Ljava.lang.String;", "args", "", "void"), 25);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.goodMobile.TestGood"), 0);
    }
}
