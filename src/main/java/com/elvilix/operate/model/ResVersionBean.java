/*
 * Mirrors a version-check reply nested as response.data with url, version, content and is_update.
 * is_update is an int, so a reply that omits it reads as 0, not as a forced update.
 */
package com.elvilix.operate.model;

/**
 * Version check reply. An empty url means no update.
 */
public class ResVersionBean {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public class Response {

        private Data data;

        public Data getData() {
            return data;
        }

        public class Data {

            /**
             * Absent means null rather than empty, so a no-update check must treat both the same.
             */
            private String url;
            private String version;
            private String content;
            /**
             * 1 forces the update.
             */
            private int is_update;

            public String getUrl() {
                return url;
            }

            public String getVersion() {
                return version;
            }

            public String getContent() {
                return content;
            }

            public int getIs_update() {
                return is_update;
            }
        }
    }
}
