/*
 * Holds fixed build metadata as compile-time string constants, which Java inlines into classes
 * that read them, so those classes need recompiling after changes.
 */
package branobex;

public class VersionConstants {

	public static final String VERSION = "8.5";
	public static final String PATCH_LEVEL = "";
	public static final String REVISION = "fb6698fe9f4-20250709-205815";
	public static final String REPO_LOCATION = "RC_8.5";
	public static final String BUILDER = "jenkins";
	public static final String BUILDTIME = "07/09/2025 09:01 PM +0530";
	public static final String BUILDHOST = "build-host.example";

	/**
	 * The private constructor prevents instantiation of this constants holder.
	 */
	private VersionConstants() {
	}

}
