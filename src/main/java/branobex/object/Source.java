package branobex.object;

/**
 * Where a change came from.
 */
public enum Source {
    UI,
    GroupManagement,
    Unknown
}
