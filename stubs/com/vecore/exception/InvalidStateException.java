// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.exception;

public class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message);
    }
}
