/*
 * Holds one nested AliyunData whose getters return the upload key, policy, access key id, status,
 * signature, host and callback as strings. Only getters exist, and nothing in this class sets or
 * checks the values.
 */
package com.ixvera.pinkparty.base.utils.ossutils.bean;

/** Signed form fields for a direct upload to OSS. */
public class OssInfoBean {
    private AliyunData aliyunData;

    public AliyunData getAliyunData() {
        return aliyunData;
    }

    /**
     * Each of the seven values is returned exactly as stored, and one that was never filled stays
     * null.
     */
    public static class AliyunData {
        private String key;
        private String policy;
        private String OSSAccessKeyId;
        private String success_action_status;
        private String signature;
        private String host;
        private String callback;

        public String getKey() {
            return key;
        }

        public String getPolicy() {
            return policy;
        }

        public String getOSSAccessKeyId() {
            return OSSAccessKeyId;
        }

        public String getSuccess_action_status() {
            return success_action_status;
        }

        public String getSignature() {
            return signature;
        }

        public String getHost() {
            return host;
        }

        public String getCallback() {
            return callback;
        }
    }
}
