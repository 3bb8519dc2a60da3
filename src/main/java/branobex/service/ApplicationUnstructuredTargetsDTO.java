/*
 * Wraps the list of unstructured targets for one application. The list is kept as given by the
 * chained setter and stays null until it is set.
 */
package branobex.service;

import java.util.List;

import branobex.service.applicationdefinition.UnstructuredTargetDTO;

/**
 * The unstructured target sources of an application.
 */
public class ApplicationUnstructuredTargetsDTO {

    private List<UnstructuredTargetDTO> unstructuredTargetList;

    public ApplicationUnstructuredTargetsDTO() {
    }


    public List<UnstructuredTargetDTO> getUnstructuredTargetList() {
        return unstructuredTargetList;
    }

    public ApplicationUnstructuredTargetsDTO setUnstructuredTargetList(List<UnstructuredTargetDTO> unstructuredTargetList) {
        this.unstructuredTargetList = unstructuredTargetList;
        return this;
    }
}
