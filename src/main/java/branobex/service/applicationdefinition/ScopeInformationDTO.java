/*
 * Holds a scope's id and display name as a plain mutable pair, and wraps every constructor and
 * accessor in calls to a TracingAspect instance created for this class. When the class loads, the
 * static initializer first builds one JoinPoint.StaticPart per traced member. It then creates the
 * aspect instance keyed by the class name, and then passes the static-initialization descriptor to
 * initLogger. Each member makes a JoinPoint from its descriptor and arguments, reports entry, does
 * its work and reports exit, or reports the throwable and rethrows it. The setters return this, so
 * calls can be chained.
 */
package branobex.service.applicationdefinition;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

    public class ScopeInformationDTO{
        private String id;
        private String displayName;

        /**
         * Aspect instance shared by all objects of this class. It is set once in the static
         * initializer and read through localAspectOf, so it is null until that assignment has run.
         */
        private static /* synthetic */ transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
        /**
         * Join-point descriptors, one per traced member: _0 and _1 for the constructors, _2 to _5
         * for the accessors and _6 for static initialization. All are filled by ajc$preClinit.
         */
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_6;

        static {
            // Must run first, because the descriptors it fills are read by the initLogger call two
            // lines below and by every member's makeJP call.
            ajc$preClinit();
            ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.applicationdefinition.ScopeInformationDTO");
            // Runs only after the aspect instance is assigned, because localAspectOf would return
            // null before that.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
        }

        public ScopeInformationDTO() {
            // The join point gets this as both the executing object and the target, with no
            // arguments, so the trace shows an empty argument list.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
                throw e;
            }
        }

        public ScopeInformationDTO(String id, String name) {
            // id and name go into the join point as its arguments, so the trace records them
            // before they are assigned. Null is accepted and stored as is.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, id, name);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
                this.id = id;
                this.displayName = name;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
                throw e;
            }
        }

        public String getId() {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                // The value is held in result so that the same reference goes both to
                // traceMethodExit and to the caller.
                String result = this.id;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Returns this rather than void, so a caller can write new
         * ScopeInformationDTO().setId(a).setDisplayName(b). The returned object is also what
         * traceMethodExit records.
         */
        public ScopeInformationDTO setId(String id) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, id);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                this.id = id;
                ScopeInformationDTO scopeInformationDTO = this;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, scopeInformationDTO);
                return scopeInformationDTO;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        public String getDisplayName() {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                String result = this.displayName;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
                return result;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Like setId, assigns the field and returns this for chaining. Null is stored without a
         * check.
         */
        public ScopeInformationDTO setDisplayName(String name) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, name);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
                this.displayName = name;
                ScopeInformationDTO scopeInformationDTO = this;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, scopeInformationDTO);
                return scopeInformationDTO;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
                throw e;
            }
        }

        /**
         * Returns the aspect instance stored by the static initializer. Every traced member
         * reaches the aspect through this method.
         */
        public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
            return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
        }

        private static /* synthetic */ void ajc$preClinit() {
            // The factory is bound to this class and its source file name, so each descriptor it
            // makes names the class it belongs to.
            Factory factory = new Factory("ScopeInformationDTO.java", ScopeInformationDTO.class);
            // Each descriptor pairs a join-point kind with a signature. Here the signature is the
            // no-argument constructor, with empty parameter-type and parameter-name lists.
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.applicationdefinition.ScopeInformationDTO", "", "", ""), 14);
            // Parameter types and names are colon-separated lists in matching order: here two
            // Strings, named id and name.
            ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.applicationdefinition.ScopeInformationDTO", "java.lang.String:java.lang.String", "id:name", ""), 17);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.service.applicationdefinition.ScopeInformationDTO", "", "", "", "java.lang.String"), 22);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.service.applicationdefinition.ScopeInformationDTO", "java.lang.String", "id", "", "branobex.service.applicationdefinition.ScopeInformationDTO"), 26);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayName", "branobex.service.applicationdefinition.ScopeInformationDTO", "", "", "", "java.lang.String"), 31);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDisplayName", "branobex.service.applicationdefinition.ScopeInformationDTO", "java.lang.String", "name", "", "branobex.service.applicationdefinition.ScopeInformationDTO"), 35);
            // This static-initialization descriptor is the one handed to initLogger in the static
            // block.
            ajc$tjp_6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.applicationdefinition.ScopeInformationDTO"), 0);
        }
    }
