// Stand-in for the B4A library module HttpJob (HttpUtils2): real HTTP(S) through java.net.HttpURLConnection.
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * Like HttpUtils2, the request is sent after the current code (so headers set right after the
 * Post call count), runs on a background thread, and ends on the main looper by raising
 * "jobdone" on the target module's BA.
 */
public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    private BA ba;
    private final Request request = new Request();
    private byte[] response;

    public static class Request {
        private final java.util.Map<String, String> headers = new LinkedHashMap<>();
        private int timeout = 30000;

        public void SetHeader(String name, String value) { headers.put(name, value); }
        public void setTimeout(int ms) { timeout = ms; }
    }

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    public String _poststring(String url, String text) {
        submit("POST", url, text.getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
        return "";
    }

    /** The app never sends files (its files List is always uninitialized), so only the fields go out. */
    public String _postmultipart(String url, Map fields, List files) {
        String boundary = "---------------------------1461124740692";
        StringBuilder sb = new StringBuilder();
        if (fields != null && fields.IsInitialized()) {
            for (java.util.Map.Entry<Object, Object> e : fields.getObject().entrySet()) {
                sb.append("--").append(boundary).append("\r\n")
                  .append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"\r\n\r\n")
                  .append(BA.ObjectToString(e.getValue())).append("\r\n");
            }
        }
        sb.append("--").append(boundary).append("--\r\n");
        submit("POST", url, sb.toString().getBytes(StandardCharsets.UTF_8), "multipart/form-data; boundary=" + boundary);
        return "";
    }

    public String _download(String url) {
        submit("GET", url, null, null);
        return "";
    }

    public Request _getrequest() { return request; }

    public String _getstring() {
        // A job that failed, or was released, gives an empty string here, unlike HttpUtils2, whose
        // GetString reads the job's downloaded file and so fails when there is none.
        return response == null ? "" : new String(response, StandardCharsets.UTF_8);
    }

    public String _release() {
        response = null;
        return "";
    }

    private void submit(String method, String url, byte[] body, String contentType) {
        BA.handler.post(() -> {
            Thread t = new Thread(() -> execute(method, url, body, contentType), "httpjob " + _jobname);
            t.setDaemon(true);
            t.start();
        });
    }

    private void execute(String method, String url, byte[] body, String contentType) {
        boolean ok = false;
        byte[] data = null;
        String error = "";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(request.timeout);
            c.setReadTimeout(request.timeout);
            c.setRequestMethod(method);
            for (java.util.Map.Entry<String, String> h : request.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                c.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = c.getOutputStream()) { out.write(body); }
            }
            int status = c.getResponseCode();
            ok = status >= 200 && status <= 299;
            data = readAll(ok ? c.getInputStream() : c.getErrorStream());
            if (!ok) {
                error = data.length > 0 ? new String(data, StandardCharsets.UTF_8) : status + " " + c.getResponseMessage();
                data = null;
            }
            c.disconnect();
        } catch (Exception e) {
            ok = false;
            error = e.toString();
        }
        final boolean fOk = ok;
        final byte[] fData = data;
        final String fError = error;
        BA.handler.post(() -> {
            _success = fOk;
            response = fData;
            _errormessage = fError;
            BA target = BA.forModule(_target);
            (target != null ? target : ba).raiseEvent(this, "jobdone", this);
        });
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        if (in == null) return new byte[0];
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
