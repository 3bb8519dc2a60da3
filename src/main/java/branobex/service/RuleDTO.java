package branobex.service;

import java.util.List;

/**
 * A Rule as the REST layer reads and writes it: id, name, description, type, source and
 * language, with the signature's return type, arguments and returns (each a map of name, type
 * and description). Requests are read into it from JSON; responses are written from it.
 */
public class RuleDTO {

    private String id;
    private String name;
    private String description;
    private String type;
    private String source;
    private String returnType;
    private List arguments;
    private List returns;
    private String language;

    public RuleDTO() {
    }

    public RuleDTO(String id, String name, String description, String type, String source, String returnType,
                   List arguments, List returns, String language) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.source = source;
        this.returnType = returnType;
        this.arguments = arguments;
        this.returns = returns;
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getReturnType() {
        return returnType;
    }

    public List getArguments() {
        return arguments;
    }

    public List getReturns() {
        return returns;
    }

    public String getLanguage() {
        return language;
    }
}
