package branobex.dataextract;

/**
 * The kind of content a published {@link Message} carries.
 */
public enum MessageType {
    EXTRACTED_OBJECT
}
