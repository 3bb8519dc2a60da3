package branobex.service;

/**
 * The flows in which users set or reset passwords and accounts, by the names the system
 * configuration keys their workflows under ("workflowLCM" + name).
 */
public class IdentityResetService {

    private IdentityResetService() {
    }

    public static class Consts {

        private Consts() {
        }

        public enum Flows {
            EXPIRED_PASSWORD_FLOW("ExpirePassword"),
            FORGOT_PASSWORD_FLOW("ForgotPassword"),
            PASSWORDS_REQUEST_FLOW("PasswordsRequest"),
            ACCOUNTS_REQUEST_FLOW("AccountsRequest");

            private final String value;

            Flows(String value) {
                this.value = value;
            }

            public String value() {
                return value;
            }
        }
    }
}
