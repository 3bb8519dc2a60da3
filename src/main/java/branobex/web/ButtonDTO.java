package branobex.web;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Form;
import branobex.tools.GeneralException;

/**
 * A form button as the pages edit it.
 */
public class ButtonDTO extends BaseDTO {

    private String _label;
    private String _action;
    private String _parameter;
    private String _value;

    public ButtonDTO(Form.Button button) {
        _label = button.getLabel();
        _action = button.getAction();
        _parameter = button.getParameter();
        _value = button.getValue();
    }

    public Form.Button commit(Form.Button button) {
        if (button == null) {
            button = new Form.Button();
        }
        button.setLabel(_label);
        button.setAction(_action);
        button.setParameter(_parameter);
        button.setValue(_value);
        return button;
    }

    /**
     * The buttons of the DTOs, written over the given ones in order (new ones where there are
     * fewer); null when there are no DTOs.
     */
    public static List<Form.Button> commit(List<ButtonDTO> dtos, List<Form.Button> buttons)
            throws GeneralException {
        if (dtos == null) {
            return null;
        }
        List<Form.Button> result = new ArrayList<Form.Button>();
        for (int i = 0; i < dtos.size(); i++) {
            Form.Button existing = (buttons != null && i < buttons.size()) ? buttons.get(i) : null;
            result.add(dtos.get(i).commit(existing));
        }
        return result;
    }
}
