/*
 * Wraps one HTTP exchange made through Apache HttpClient. The caller creates it with a URL, calls
 * send with GET or POST, and then reads getResponseBody. send turns formParams into a query string
 * or a URL-encoded form body, copies headers onto the request, and passes it to execute. execute
 * stores the status code, reason phrase and body in fields. Failures during the exchange are
 * printed, not thrown, so the body stays null when no response or entity arrived.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequest {

    private String url;
    /**
     * Null until a response that has an entity has been read.
     */
    private String responseBody;
    private String reasonPhrase;
    /**
     * Stays 0 until a response arrives.
     */
    private int statusCode;
    /**
     * Raw lists whose elements send casts to NameValuePair, so an element of any other type fails
     * with ClassCastException when sent.
     */
    private ArrayList formParams;
    private ArrayList headers;

    public HttpRequest(String url) {
        this.url = url;
        this.formParams = new ArrayList();
        this.headers = new ArrayList();
    }

    /**
     * Reads the stream line by line and appends "\n" after each line, so non-empty text always
     * ends in a newline and CRLF line endings come out as LF. On a read error, the error is
     * printed and the text read so far is returned. The finally block closes the stream in every
     * case.
     */
    private static String readStream(InputStream is) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = rd.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Uses a new DefaultHttpClient for each call. It records the status line first and then the
     * body, if the response has an entity.
     */
    private void execute(HttpUriRequest request, String url) {
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        try {
            response = client.execute(request);
            this.statusCode = response.getStatusLine().getStatusCode();
            this.reasonPhrase = response.getStatusLine().getReasonPhrase();

            HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = entity.getContent();
                this.responseBody = readStream(inputStream);
                inputStream.close();
            }
        } catch (ClientProtocolException e) {
            // On either failure, the connection manager is shut down and the error is printed. The
            // result fields keep whatever values they held before.
            client.getConnectionManager().shutdown();
            e.printStackTrace();
        } catch (IOException e) {
            client.getConnectionManager().shutdown();
            e.printStackTrace();
        }
    }

    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Builds the request for the given method and runs it, returning once execute has stored the
     * results. The checked exception can come only from the UTF-8 encoding steps.
     */
    public void send(HttpMethod method) throws UnsupportedEncodingException {
        switch (method) {
            case GET: {
                String query="";

                // Example: params a="x y" and b="1" give "?a=x+y&b=1". Only values are
                // URL-encoded; names are added unchanged. The "&" check works because, after the
                // first pair, the query is longer than the lone "?".
                if (!formParams.isEmpty()){
                    query +="?";
                    for (Iterator iterator = formParams.iterator() ;iterator.hasNext();) {
                        NameValuePair pair = (NameValuePair) iterator.next();
                        String keyValue=pair.getName()+"="+ URLEncoder.encode(pair.getValue(),"UTF-8");
                        if (query.length() > 1) {
                            query+="&"+keyValue;
                        }else{
                            query+=keyValue;
                        }
                    }
                }
                // With no params, the URL is used unchanged.
                HttpGet getRequest = new HttpGet(this.url+query);

                for (Iterator iterator = headers.iterator(); iterator.hasNext();) {
                    NameValuePair pair = (NameValuePair) iterator.next();
                    getRequest.addHeader(pair.getName(), pair.getValue());
                }
                execute(getRequest, this.url);
                break;
            }
            case POST: {
                HttpPost postRequest = new HttpPost(this.url);
                for (Iterator iterator = headers.iterator(); iterator.hasNext();) {
                    NameValuePair pair = (NameValuePair) iterator.next();
                    postRequest.addHeader(pair.getName(), pair.getValue());
                }
                // With no params, the POST is sent without a body.
                if (!formParams.isEmpty()) {
                    postRequest.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));
                }
                execute(postRequest, this.url);
                break;
            }
        }

    }
}
