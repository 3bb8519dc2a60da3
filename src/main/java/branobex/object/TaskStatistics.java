/*
 * Holds the statistics of a task run for one subject as a tree. Each node has a name, a list of
 * name and value pairs kept as text, and a list of child nodes of the same type. Both lists are
 * serialized in LIST mode. toString walks the tree, printing the node's pairs in braces and then
 * its children in list form, each child printed by the same method.
 */
package branobex.object;

import java.util.List;
import java.util.StringJoiner;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * Statistics of a task run for one subject (e.g. one object type), with
 * nested statistics per sub-subject.
 */
public class TaskStatistics extends AbstractXmlObject {

    /**
     * One named statistic and its value.
     */
    @XMLClass
    public static class TaskStatistic extends AbstractXmlObject {

        String _name;
        String _data;

        public TaskStatistic() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public String getData() {
            return _data;
        }

        public void setData(String data) {
            _data = data;
        }
    }
    String _name;
    List<TaskStatistics.TaskStatistic> _statistics;
    List<TaskStatistics> _taskStatistics;

    public TaskStatistics() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TaskStatistics.TaskStatistic> getStatistics() {
        return _statistics;
    }

    public void setStatistics(List<TaskStatistics.TaskStatistic> statistics) {
        _statistics = statistics;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TaskStatistics> getTaskStatistics() {
        return _taskStatistics;
    }

    public void setTaskStatistics(List<TaskStatistics> taskStatistics) {
        _taskStatistics = taskStatistics;
    }

    /**
     * The name, its statistics and the nested ones, as the console prints a task result.
     */
    @Override
    public String toString() {
        // String.valueOf prints a null name as "null" rather than failing.
        StringBuilder sb = new StringBuilder(String.valueOf(_name));
        if (_statistics != null && !_statistics.isEmpty()) {
            // Skipped for a null or empty list, so a node without pairs prints just its name;
            // otherwise the joiner wraps the pairs as " {a=1, b=2}".
            StringJoiner values = new StringJoiner(", ", " {", "}");
            for (TaskStatistic statistic : _statistics) {
                values.add(statistic.getName() + "=" + statistic.getData());
            }
            sb.append(values);
        }
        if (_taskStatistics != null && !_taskStatistics.isEmpty()) {
            // The list's own toString adds the brackets and commas and calls this method on each
            // child, e.g. "Identity {created=3} [Link {created=5}]".
            sb.append(' ').append(_taskStatistics);
        }
        return sb.toString();
    }
}
