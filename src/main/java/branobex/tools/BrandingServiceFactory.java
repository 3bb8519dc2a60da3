/*
 * Hands every caller the same BrandingService, created once when the class loads.
 */
package branobex.tools;

/**
 * Gives the one BrandingService.
 */
public class BrandingServiceFactory {

    private static final BrandingService SERVICE = new BrandingService();

    public static BrandingService getService() {
        return SERVICE;
    }
}
