/*
 * Part of the backend stand-in (see BackendServer): an error answer of a call, sent as the HTTP
 * status with a GenericResponse body {"errorCode": "..."}, the form the app's ApiErrorAdapter reads.
 */
package it.bravetro.backend;

final class ApiError extends RuntimeException {

    final int status;
    final String errorCode;

    ApiError(int status, String errorCode) {
        super(errorCode);
        this.status = status;
        this.errorCode = errorCode;
    }
}
