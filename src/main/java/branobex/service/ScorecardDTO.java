/*
 * Holds the score items of an application scorecard and the score bands they are rated by, ready
 * for the scorecard page.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.object.ApplicationScorecard;
import branobex.object.ScoreBandConfig;

/**
 * The risk scorecard of an application: its score items and the score bands they are rated by.
 */
public class ScorecardDTO {

    private List<Object> scoreItems;

    private List<ScoreBandConfig> bands;

    public ScorecardDTO() {
    }

    /**
     * A null scorecard, a scorecard without items or null bands each become an empty list, so
     * after this constructor both getters return non-null lists. The setters below can still store
     * null.
     */
    public ScorecardDTO(ApplicationScorecard scorecard, List<ScoreBandConfig> bands, Locale locale, TimeZone timeZone) {
        this.scoreItems = (scorecard == null || scorecard.getScoreItems() == null) ? new ArrayList<>() : scorecard.getScoreItems();
        this.bands = (bands == null) ? new ArrayList<>() : bands;
    }

    public List<Object> getScoreItems() {
        return scoreItems;
    }

    public ScorecardDTO setScoreItems(List<Object> scoreItems) {
        this.scoreItems = scoreItems;
        return this;
    }

    public List<ScoreBandConfig> getBands() {
        return bands;
    }

    public ScorecardDTO setBands(List<ScoreBandConfig> bands) {
        this.bands = bands;
        return this;
    }
}
