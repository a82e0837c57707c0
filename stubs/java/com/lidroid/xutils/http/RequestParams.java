// Stand-in for xUtils 2's RequestParams (no registry serves xUtils): a raw body entity, or body parameters sent as a
// multipart form (text fields and files). HttpUtils writes it through getContentType and writeTo.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private static final String BOUNDARY = "----xutils-stand-in-boundary";

    private HttpEntity bodyEntity;
    private final List<Object[]> bodyParams = new ArrayList<>();

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[]{name, value, null});
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        bodyParams.add(new Object[]{name, file, mimeType});
    }

    /** null when there is nothing to send */
    public String getContentType() {
        // Any body parameter, even text alone, makes a multipart form here and wins over a body
        // entity; xUtils sends text-only parameters URL-encoded, and there a set body entity
        // replaces the parameters.
        if (!bodyParams.isEmpty()) {
            return "multipart/form-data; boundary=" + BOUNDARY;
        }
        if (bodyEntity == null) {
            return null;
        }
        Header type = bodyEntity.getContentType();
        return type == null ? "application/octet-stream" : type.getValue();
    }

    public void writeTo(OutputStream out) throws IOException {
        if (bodyParams.isEmpty()) {
            bodyEntity.writeTo(out);
            return;
        }
        for (Object[] param : bodyParams) {
            StringBuilder head = new StringBuilder("--").append(BOUNDARY)
                    .append("\r\nContent-Disposition: form-data; name=\"").append(param[0]).append('"');
            if (param[1] instanceof File) {
                head.append("; filename=\"").append(((File) param[1]).getName()).append('"')
                        .append("\r\nContent-Type: ").append(param[2]);
            }
            out.write(head.append("\r\n\r\n").toString().getBytes("UTF-8"));
            if (param[1] instanceof File) {
                try (InputStream in = new FileInputStream((File) param[1])) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (param[1] != null) {
                out.write(((String) param[1]).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
    }
}
