package eldevan;

/**
 * A right a target system grants directly on one of its own objects, reported under the
 * "*permissions*" attribute.
 */
public class Permission {

	private String target;
	private String rights;
	private String annotation;

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}

	public String getAnnotation() {
		return annotation;
	}

	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}
}
