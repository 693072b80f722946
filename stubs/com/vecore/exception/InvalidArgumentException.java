// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.exception;

public class InvalidArgumentException extends RuntimeException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
