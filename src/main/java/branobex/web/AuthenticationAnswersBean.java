package branobex.web;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers a user gives to the authentication questions of the system. The system
 * configuration's "authenticationQuestions" lists the questions; the answers are kept on the
 * user's preferences under "authenticationAnswers" (question to answer).
 */
public class AuthenticationAnswersBean extends BaseBean {

    /** One question and the answer typed on the page. */
    public static class Answer {
        private final String _question;
        private String _answer;
        private String _stored;

        Answer(String question, String answer) {
            _question = question;
            _answer = answer;
        }

        public String getQuestion() {
            return _question;
        }

        public String getAnswer() {
            return _answer;
        }

        public void setAnswer(String answer) {
            _answer = answer;
        }
    }

    private final boolean _forLoggedInUser;
    private List<Answer> _answers;

    public AuthenticationAnswersBean(boolean forLoggedInUser) throws branobex.tools.GeneralException {
        _forLoggedInUser = forLoggedInUser;
        _answers = new ArrayList<Answer>();
        branobex.object.Identity user = forLoggedInUser ? getLoggedInUser() : null;
        List<?> questions = getContext().getConfiguration().getList("authenticationQuestions");
        java.util.Map<?, ?> stored = (user == null || user.getPreferences() == null) ? null
                : (java.util.Map<?, ?>) user.getPreferences().get("authenticationAnswers");
        if (questions != null) {
            for (Object q : questions) {
                Object a = (stored == null) ? null : stored.get(q.toString());
                Answer answer = new Answer(q.toString(), null);
                answer._stored = (a == null) ? null : a.toString();
                _answers.add(answer);
            }
        }
    }

    public List<Answer> getAnswers() {
        return _answers;
    }

    /**
     * Stores the answers on the user; false, with a message, when an answer is missing (unless
     * empty answers are allowed).
     */
    public boolean save(boolean allowEmpty) throws branobex.tools.GeneralException {
        java.util.Map<String, Object> values = new java.util.HashMap<String, Object>();
        for (Answer a : _answers) {
            if (a.getAnswer() == null || a.getAnswer().trim().isEmpty()) {
                if (a._stored != null) {
                    values.put(a.getQuestion(), a._stored);
                } else if (!allowEmpty) {
                    addMessage(new branobex.tools.Message(branobex.tools.Message.Type.Error,
                            "err_auth_answer_required", a.getQuestion()));
                    return false;
                }
            } else {
                values.put(a.getQuestion(), getContext().encrypt(a.getAnswer()));
            }
        }
        if (_forLoggedInUser && !_answers.isEmpty()) {
            branobex.object.Identity user = getContext().getObjectByName(branobex.object.Identity.class,
                    getLoggedInUserName());
            user.setPreference("authenticationAnswers", values);
            getContext().saveObject(user);
        }
        return true;
    }
}
