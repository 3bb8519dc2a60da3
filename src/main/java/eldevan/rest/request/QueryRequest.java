/*
 * Builds the path for a WSAPI query that fetches full objects, adding an optional encoded filter
 * and optional paging; RestApi.query sends it under the base URL.
 */
package eldevan.rest.request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import eldevan.rest.Util.QueryFilter;

/**
 * A WSAPI query for one type with full objects: /type.js?query=...&start=...&pagesize=...
 */
public class QueryRequest {

	private String type;
	private QueryFilter queryFilter;
	private Integer pageSize;
	private Integer start;

	public QueryRequest(String type) {
		this.type = type;
	}

	public void setQueryFilter(QueryFilter queryFilter) {
		this.queryFilter = queryFilter;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public String toUrl() {
		// The type is lowercased and fetch=true is always added, so "Defect" starts as
		// "/defect.js?fetch=true".
		StringBuilder url = new StringBuilder("/").append(type.toLowerCase()).append(".js?fetch=true");
		if (queryFilter != null)
			url.append("&query=").append(URLEncoder.encode(queryFilter.toString(), StandardCharsets.UTF_8));
		// A null start or page size leaves that parameter out.
		if (start != null)
			url.append("&start=").append(start);
		if (pageSize != null)
			url.append("&pagesize=").append(pageSize);
		return url.toString();
	}
}
