/*
 * Stand-in for the Google Play billing helper's IabResult (the billing service can't be had here).
 */
package com.util.googleutils;

public class IabResult
{
    private final int m_response;
    private final String m_message;

    public IabResult(int response, String message)
    {
        m_response = response;
        // Keeps the message as given; the helper's IabResult appends a description of the response
        // code.
        m_message = message;
    }

    public boolean isSuccess() { return m_response == IabHelper.BILLING_RESPONSE_RESULT_OK; }
    public boolean isFailure() { return !isSuccess(); }
    public String getMessage() { return m_message; }
}
