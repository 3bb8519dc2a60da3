/*
 * Edits the web resource list in the Configuration named "WebResource" in a single pass, matching
 * each entry's URL case-insensitively against five patterns. The connections debug page gets its
 * rights replaced. The system setup page loses a message bus right and its message bus child
 * entries, and the debug index page loses its ActiveMQ child entries. The ActiveMQ and message bus
 * config resources are collected and removed after the loop. A change counter decides whether the
 * configuration is written back and saved, while commit and decache always run.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.WebResource;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class WebResourcesUpgrader extends BaseUpgrader {
    /**
     * URL patterns are compared with equalsIgnoreCase, so each must equal an entry's whole URL,
     * not just match part of it.
     */
    private static final String WEB_RESOURCE_URL = "debug/connections.*";
    private static final String WEB_RESOURCE_RIGHTS =
            "ViewAccessConnectionsPage,FullAccessDebugPage";
    private static final String WEB_RESOURCE_DEBUG_URL = "debug/index.*";
    private static final String WEB_RESOURCE_ACTIVEMQ_URL = "debug/activemq.*";
    private static final String WEB_RESOURCE_MESSAGE_BUS = "systemSetup/messageBusConfig.*";
    private static final String WEB_RESOURCE_SYSTEM_SETUP = "systemSetup/index.*";

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        BranoBexContext context = ctx.getContext();
        Configuration webResourceConf = context.getObjectByName(Configuration.class, "WebResource");
        int count = 0;
        if (!ObjectUtils.isEmpty(webResourceConf)) {
            List<WebResource> webResources = (List<WebResource>) webResourceConf.get("webResources");
            // Entries to delete are gathered here instead of being removed inside the for-each,
            // because removing from webResources during that loop could throw
            // ConcurrentModificationException.
            List<WebResource> existingWebResources = new ArrayList<>();
            if (!Util.isEmpty(webResources)) {
                for (WebResource wr : webResources) {
                    if (WEB_RESOURCE_URL.equalsIgnoreCase(wr.getUrl())) {
                        info("Modifying rights for WebResource of url " + WEB_RESOURCE_URL +
                                " to " + WEB_RESOURCE_RIGHTS);
                        // Rights are replaced outright rather than merged, and count rises
                        // whenever this URL is present, so the configuration is saved on every run
                        // that finds it.
                        wr.setRights(WEB_RESOURCE_RIGHTS);
                        count++;
                    } else if (WEB_RESOURCE_SYSTEM_SETUP.equalsIgnoreCase(wr.getUrl())) {
                        List<String> csvList = wr.getRightsList();
                        // remove returns true only if the right was present. For example, rights
                        // "A,FullAccessMessageBusConfiguration" give [A,
                        // FullAccessMessageBusConfiguration], then [A], which is written back
                        // through Util.listToCsv.
                        if (csvList.remove("FullAccessMessageBusConfiguration")) {
                            info("Removing FullAccessMessageBusConfiguration right from " + WEB_RESOURCE_SYSTEM_SETUP);
                            wr.setRights(Util.listToCsv(csvList));
                            count++;
                        }
                        List<String> childResources = wr.getChildResources();

                        if (childResources != null) {
                            // The explicit iterator allows children to be removed while walking
                            // the list. Every child containing the substring is dropped and
                            // counted separately.
                            Iterator<String> childResIter = childResources.iterator();
                            while (childResIter.hasNext()) {
                                String nextChild = childResIter.next();
                                if (nextChild.contains("messageBusConfig.*")) {
                                    info("Removing Message Bus Config from SystemSetup WebResource");
                                    childResIter.remove();
                                    count++;
                                }

                            }
                        }
                    } else if (WEB_RESOURCE_DEBUG_URL.equalsIgnoreCase(wr.getUrl())) {
                        List<String> childResources = wr.getChildResources();
                        if(childResources != null) {
                            Iterator<String> childResIter = childResources.iterator();
                            info("Removing ActiveMQ from Debug WebResource");
                            while (childResIter.hasNext()) {
                                String nextChild = childResIter.next();
                                if (nextChild.contains("activemq.*")) {
                                    childResIter.remove();
                                    count++;
                                }
                            }
                        }
                    } else if (WEB_RESOURCE_ACTIVEMQ_URL.equalsIgnoreCase(wr.getUrl())) {
                        info("Removing WebResource of url " + WEB_RESOURCE_ACTIVEMQ_URL);
                        // Only recorded here; the actual removal happens after the loop finishes.
                        existingWebResources.add(wr);
                        count++;
                    } else if (WEB_RESOURCE_MESSAGE_BUS.equalsIgnoreCase(wr.getUrl())) {
                        info("Removing WebResource of url " + WEB_RESOURCE_MESSAGE_BUS);
                        existingWebResources.add(wr);
                        count++;
                    }
                }
                // A zero count means no entry changed, so nothing is put back or saved.
                if (count > 0) {
                    if (existingWebResources.size() > 0) {
                        // removeAll drops every list element equal to one of the collected
                        // resources.
                        webResources.removeAll(existingWebResources);
                    }
                    webResourceConf.put("webResources", webResources);
                    context.saveObject(webResourceConf);
                }
            }
        }
        // Runs even when the configuration is missing or its list is empty.
        context.commitTransaction();
        context.decache();
    }
}
