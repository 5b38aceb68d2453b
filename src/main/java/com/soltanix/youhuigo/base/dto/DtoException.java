/*
 * Error result that keeps the caught Exception and the okhttp Response; either stays null unless
 * its setter is called, and subclasses mark the error kind.
 */
package com.soltanix.youhuigo.base.dto;

import okhttp3.Response;

public class DtoException extends DtoBean {

    private Exception exception;
    private Response response;

    public void setException(Exception exception){
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }


    public void setResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
