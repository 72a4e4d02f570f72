/*
 * Sends a form-encoded POST with the Apache HTTP client and returns the response body as text, or
 * null on failure. post executes the request and passes the entity stream to readStream, which
 * reads it line by line and closes it. Failures set one static error code: -1 for a protocol
 * error, -2 for I/O, and -3 for anything else. Success leaves the code as it was, so a caller
 * should call resetErrorCode before post and getErrorCode after it.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.activity.web;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpHelper {

    private static int errorCode;

    private static String readStream(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        StringBuilder builder = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets "\n" back; CRLF bodies come out
                // as LF, and the text always ends with a newline.
                builder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    /**
     * params should hold name-value pairs for the form encoder; null sends a POST with no body.
     */
    public static String post(String url, ArrayList params) {
        String result = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);

            if (params != null)
                httpPost.setEntity(new UrlEncodedFormEntity(params));

            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            result = readStream(httpEntity.getContent());

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            errorCode = -1;
        } catch (IOException e) {
            e.printStackTrace();
            errorCode = -2;
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = -3;
        }
        return result;
    }

    public int getErrorCode(){
        return errorCode;
    }

    public void resetErrorCode(){
        errorCode = 0;
    }
}
