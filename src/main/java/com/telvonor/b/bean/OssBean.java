/*
 * Holds what is needed to upload an attachment and report it back: the target endpoint, credential
 * fields (accessid, secretid, securityToken), attachment name, path, URL, id and MIME type, a
 * callback URL, and a nested CallbackBodyBean for the callback payload. Every member is a plain
 * field with a getter and setter, and nothing checks or derives values. Unset fields, including
 * callbackBody, stay null.
 */
package com.telvonor.b.bean;

public class OssBean {
    /**
     * attachmentName : string
     * refNo : string
     * callUrl : string
     * attachmentPath : string
     * accessid : string
     * attachmentId : string
     * securityToken : string
     * attachmentUrl : string
     * fileType : image/jpeg
     * endpoint : string
     * callbackBody : {"filename":"string","refNo":"string","extStr":"string","upType":"string","url":"string"}
     */

    private String attachmentName;
    private String refNo;
    private String callUrl;
    private String attachmentPath;
    private String accessid;
    /**
     * Not listed in the sample above, but it has its own accessors at the end of the class and is
     * set and read like the other string fields.
     */
    private String secretid;
    private String attachmentId;
    private String securityToken;
    private String attachmentUrl;
    private String fileType;
    private String endpoint;
    /**
     * Null until setCallbackBody is called, so callers must check it before reading nested values.
     */
    private CallbackBodyBean callbackBody;

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    /**
     * The declared return type is Object although the field and setter use String, so callers need
     * a cast or toString() to use it as text.
     */
    public Object getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    /**
     * Returns Object over a String field, like getRefNo, so a cast is needed for String methods.
     */
    public Object getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    /**
     * Also declared as Object, so callers cast before treating the URL as a String.
     */
    public Object getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public CallbackBodyBean getCallbackBody() {
        return callbackBody;
    }

    public void setCallbackBody(CallbackBodyBean callbackBody) {
        this.callbackBody = callbackBody;
    }

    public String getSecretid() {
        return secretid;
    }

    public void setSecretid(String secretid) {
        this.secretid = secretid;
    }

    /**
     * A static nested class, so it can be created and filled without an OssBean and then attached
     * with setCallbackBody.
     */
    public static class CallbackBodyBean {
        /**
         * filename : string
         * refNo : string
         * extStr : string
         * upType : string
         * url : string
         */

        private String filename;
        /**
         * Separate from the outer refNo field, and nothing here keeps the two values the same.
         */
        private String refNo;
        private String extStr;
        private String upType;
        private String url;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getRefNo() {
            return refNo;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public String getExtStr() {
            return extStr;
        }

        public void setExtStr(String extStr) {
            this.extStr = extStr;
        }

        public String getUpType() {
            return upType;
        }

        public void setUpType(String upType) {
            this.upType = upType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
