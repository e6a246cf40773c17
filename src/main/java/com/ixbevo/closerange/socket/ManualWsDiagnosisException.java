/*
 * Unchecked exception whose message is always the text "ManualWsDiagnosisException".
 */
package com.ixbevo.closerange.socket;

public class ManualWsDiagnosisException extends RuntimeException {
    public ManualWsDiagnosisException() {
        super("ManualWsDiagnosisException");
    }
}
