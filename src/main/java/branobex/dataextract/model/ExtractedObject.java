package branobex.dataextract.model;

import java.util.Date;

/**
 * One extracted object as published: what happened to it, when it was
 * detected, and its image.
 */
public class ExtractedObject {

    public enum EventOperation {
        capture,
        delete
    }

    /**
     * The image of an object: its extract type and its fields.
     */
    public static class EventImage {
        private final String imageType;
        private final ImageValueObject imageFields;

        public EventImage(String imageType, ImageValueObject imageFields) {
            this.imageType = imageType;
            this.imageFields = imageFields;
        }

        public String getImageType() {
            return imageType;
        }

        public ImageValueObject getImageFields() {
            return imageFields;
        }
    }

    private EventOperation operation;
    private Date detectedDate;
    private final EventImage eventImage;

    public ExtractedObject(EventImage eventImage, Date detectedDate) {
        this.eventImage = eventImage;
        this.detectedDate = detectedDate;
    }

    public EventOperation getOperation() {
        return operation;
    }

    public void setOperation(EventOperation operation) {
        this.operation = operation;
    }

    public Date getDetectedDate() {
        return detectedDate;
    }

    public EventImage getEventImage() {
        return eventImage;
    }
}
