// Stand-in for the generated Salesforce enterprise fault ApiQueryFault: a fault at a row and column of a query.
package branobex.connector.salesforce.webservices.enterprise;

public class ApiQueryFault extends ApiFault {
    private int _row;
    private int _column;

    public ApiQueryFault() {
    }

    public ApiQueryFault(ExceptionCode exceptionCode, String exceptionMessage, int row, int column) {
        super(exceptionCode, exceptionMessage);
        _row = row;
        _column = column;
    }

    public int getRow() {
        return _row;
    }

    public int getColumn() {
        return _column;
    }
}
