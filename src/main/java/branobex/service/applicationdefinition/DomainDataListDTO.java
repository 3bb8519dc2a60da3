/*
 * Wraps a list of DomainData so it can be passed as one object, set either through the constructor
 * or through the chained setter, which returns this object.
 */
package branobex.service.applicationdefinition;

import java.util.List;

import branobex.object.DomainData;

/**
 * The domains discovered in a forest.
 */
public class DomainDataListDTO {

    private List<DomainData> domainDataList;

    public DomainDataListDTO() {
    }

    public DomainDataListDTO(List<DomainData> domainDataList) {
        this.domainDataList = domainDataList;
    }


    public List<DomainData> getDomainDataList() {
        return domainDataList;
    }

    public DomainDataListDTO setDomainDataList(List<DomainData> domainDataList) {
        this.domainDataList = domainDataList;
        return this;
    }
}
