package eldevan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The outcome of one operation. A result with no status counts as committed.
 */
public class Result {

	public enum Status {
		Committed, Queued, Failed, Retry
	}

	private Status status;
	private List<String> messages;
	private Map<String, Object> object;
	private String token;
	private int retryInterval;
	// the failure behind fail(Throwable), judged by AbstractConnector.setRetryStatus
	private Throwable failure;

	public Result() {
	}

	public Result(Status status) {
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void add(String message) {
		if (message != null) {
			if (messages == null)
				messages = new ArrayList<String>();
			messages.add(message);
		}
	}

	public void add(Throwable t) {
		add(t.getMessage() != null ? t.getMessage() : t.toString());
	}

	public void add(List<String> msgs) {
		if (msgs != null) {
			for (String msg : msgs)
				add(msg);
		}
	}

	public void fail(String message) {
		status = Status.Failed;
		add(message);
	}

	public void fail(Throwable t) {
		status = Status.Failed;
		failure = t;
		add(t);
	}

	public boolean isFailed() {
		return status == Status.Failed;
	}

	/**
	 * True when the target took the change: committed, queued, or no status at all.
	 */
	public boolean isSubmitted() {
		return status == null || status == Status.Committed || status == Status.Queued;
	}

	public List<String> getMessages() {
		return messages;
	}

	public void setMessages(List<String> messages) {
		this.messages = messages;
	}

	public Map<String, Object> getObject() {
		return object;
	}

	public void setObject(Map<String, Object> object) {
		this.object = object;
	}

	/**
	 * The target's id for a queued change, for checkStatus.
	 */
	public String getToken() {
		return token;
	}

	/**
	 * Seconds to wait before a Retry result is tried again.
	 */
	public int getRetryInterval() {
		return retryInterval;
	}

	void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}

	Throwable getFailure() {
		return failure;
	}
}
