/*
 * Checked exception type that carries only a message string.
 */
package branobex.connector.sm;

@SuppressWarnings("serial")
public class SMException extends Exception {
    
    public SMException(String message) { 
        super(message);       
    }   
}
