package branobex.object;

/**
 * Lists of object classes used when choosing what the data extract reads.
 */
public class ClassLists {

    /** The classes of the main objects of the model. */
    public static final Class<?>[] MajorClasses = {
        Application.class,
        Bundle.class,
        Capability.class,
        Certification.class,
        Identity.class,
        Link.class,
        ManagedAttribute.class,
        PolicyViolation.class,
        Rule.class,
        Scope.class,
        TaskDefinition.class,
        TaskResult.class,
        WorkItem.class,
        Workflow.class,
        WorkflowCase.class
    };

    /** Classes whose objects are internal bookkeeping and never extracted. */
    public static final Class<?>[] NonExtractableClasses = {
        AsyncRequest.class,
        BundleProfileRelationObject.class,
        NamedTimestamp.class,
        Request.class,
        RequestState.class,
        ServiceLock.class,
        TaskResult.class
    };

    /** Classes that must not be extracted because they hold settings and secrets. */
    public static final Class<?>[] ForbiddenExtractableClasses = {
        Configuration.class,
        Server.class,
        ServiceDefinition.class
    };

    private ClassLists() {
    }
}
