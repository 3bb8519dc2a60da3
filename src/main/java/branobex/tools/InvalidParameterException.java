/*
 * Signals an invalid parameter and can record its name. Only the two constructors that take a
 * parameter name store it, and they build the "err_invalid_parameter_exception" message from it.
 */
package branobex.tools;

import java.util.List;

/**
 * Exception containing the name of the invalid parameter.
 */
public class InvalidParameterException extends GeneralException {

	/**
	 * Stays null when the exception is built with no arguments, from a Message or from an error
	 * list, unless setParameter is called.
	 */
	private String parameter;

	public InvalidParameterException() {
		super();
	}

	public InvalidParameterException(String parameter) {
		super(new Message("err_invalid_parameter_exception", parameter));
		this.parameter = parameter;
	}

	public InvalidParameterException (List<ErrorModel> errors) {
		super(errors);
	}

	public InvalidParameterException(String parameter, Throwable t) {
		super(new Message("err_invalid_parameter_exception", parameter), t);
		this.parameter = parameter;
	}

	public InvalidParameterException(Message msg) {
		super(msg);
	}

	public InvalidParameterException(Message msg, Throwable t) {
		super(msg, t);
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
