package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad auto-strategies: primary (v1) and secondary (v2) strategy records, each with its bid-price groups and
 * their scored ordinates. Built by AutoStrategyConverter / AdStrategyConverter, kept by ConfigStore.
 */
public class ItemBundle {

    private ArrayList<Record> primary;
    private ArrayList<Record> secondary;

    public ArrayList<Record> getPrimary() {
        return primary;
    }

    public void setPrimary(List<Record> primary) {
        this.primary = asArrayList(primary);
    }

    public ArrayList<Record> getSecondary() {
        return secondary;
    }

    public void setSecondary(List<Record> secondary) {
        this.secondary = asArrayList(secondary);
    }

    /** Keeps the caller's list when it is an ArrayList (callers fill it after setting it). */
    private static <T> ArrayList<T> asArrayList(List<T> list) {
        return list == null || list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<>(list);
    }

    /** One strategy: its id (title), ad position type (number), groups, and for file strategies the address (body). */
    public static class Record {
        private String title;
        private int number;
        private String body;
        private ArrayList<Group> groups;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public ArrayList<Group> getGroups() {
            return groups;
        }

        public void setGroups(ArrayList<Group> groups) {
            this.groups = groups;
        }
    }

    /** A bid-price band (total..offset) at an abscissa (limit), for the platforms in tags. */
    public static class Group {
        private int limit;
        private int offset;
        private int total;
        private ArrayList<Score> scores;
        private List<String> tags;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<Score> getScores() {
            return scores;
        }

        public void setScores(ArrayList<Score> scores) {
            this.scores = scores;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /** An ecpm gap band (count..level) with its ordinate (rank) and probability (weight). */
    public static class Score {
        private int level;
        private int count;
        private int rank;
        private int weight;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
