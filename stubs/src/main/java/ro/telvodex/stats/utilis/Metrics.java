// Stand-in for bStats' Metrics: keeps the charts handed to it and sends nothing, as bStats' server can't be reached.
package ro.telvodex.stats.utilis;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    private final List<SingleLineChart> charts = new ArrayList<>();

    public Metrics(JavaPlugin plugin) {
    }

    public void addCustomChart(SingleLineChart chart) {
        charts.add(chart);
    }

    public static class SingleLineChart {
        private final String chartId;
        private final Callable<Integer> callable;

        public SingleLineChart(String chartId, Callable<Integer> callable) {
            this.chartId = chartId;
            this.callable = callable;
        }
    }
}
