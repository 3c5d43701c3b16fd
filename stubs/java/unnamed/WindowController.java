package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/* Stand-in, an R8-merged name: Compose's mutableStateOf for a boolean (held in a kotlinx MutableStateFlow),
   AndroidX core's WindowInsetsControllerCompat.Impl (light status and navigation bar icons), and
   androidx.room.util TableInfo.read: a table's columns, foreign keys and indices through the pragma
   table functions. */
public abstract class WindowController {
    /**
     * Only the two icon setters; WindowInsetsControllerCompat.Impl also shows and hides bars.
     */
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);

    public static MutableStateFlow<Boolean> stateOf(boolean value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static TableSpec readTable(DbConnection connection, String tableName) {
        LinkedHashMap<String, ColumnSpec> columns = new LinkedHashMap<>();
        DbStatement statement = connection.prepare("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?) ORDER BY cid");
        try {
            statement.bindText(1, tableName);
            while (statement.step()) {
                String name = statement.getText(0);
                String defaultValue = statement.isNull(3) ? null : statement.getText(3);
                columns.put(name, new ColumnSpec(name, statement.getText(1), statement.getLong(2) != 0L, (int) statement.getLong(4), defaultValue, 2));
            }
        } finally {
            statement.close();
        }

        // Each foreign key spans rows with one id, ordered by seq (SortableEntry orders by id, then seq).
        LinkedHashSet<ForeignKeySpec> foreignKeys = new LinkedHashSet<>();
        ArrayList<SortableEntry> pairs = new ArrayList<>();
        LinkedHashMap<Integer, String[]> keyInfo = new LinkedHashMap<>();
        statement = connection.prepare("SELECT id, seq, \"table\", \"from\", \"to\", on_delete, on_update FROM pragma_foreign_key_list(?)");
        try {
            statement.bindText(1, tableName);
            while (statement.step()) {
                int id = (int) statement.getLong(0);
                pairs.add(new SortableEntry(id, (int) statement.getLong(1), statement.getText(3), statement.getText(4)));
                keyInfo.put(id, new String[]{statement.getText(2), statement.getText(5), statement.getText(6)});
            }
        } finally {
            statement.close();
        }
        Collections.sort(pairs);
        for (Integer id : keyInfo.keySet()) {
            ArrayList<String> from = new ArrayList<>();
            ArrayList<String> to = new ArrayList<>();
            for (SortableEntry pair : pairs) {
                if (pair.major == id) {
                    from.add(pair.name);
                    to.add(pair.value);
                }
            }
            String[] info = keyInfo.get(id);
            foreignKeys.add(new ForeignKeySpec(info[0], info[1], info[2], from, to));
        }

        // Only indices made by CREATE INDEX (origin 'c') are part of the table's description.
        LinkedHashSet<IndexSpec> indices = new LinkedHashSet<>();
        ArrayList<String> indexNames = new ArrayList<>();
        ArrayList<Boolean> uniques = new ArrayList<>();
        statement = connection.prepare("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = ?");
        try {
            statement.bindText(1, tableName);
            statement.bindText(2, "c");
            while (statement.step()) {
                indexNames.add(statement.getText(0));
                uniques.add(statement.getLong(1) != 0L);
            }
        } finally {
            statement.close();
        }
        for (int i = 0; i < indexNames.size(); i++) {
            List<String> indexColumns = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            statement = connection.prepare("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno");
            try {
                statement.bindText(1, indexNames.get(i));
                while (statement.step()) {
                    indexColumns.add(statement.getText(0));
                    orders.add(statement.getLong(1) != 0L ? "DESC" : "ASC");
                }
            } finally {
                statement.close();
            }
            indices.add(new IndexSpec(indexNames.get(i), uniques.get(i), indexColumns, orders));
        }
        return new TableSpec(tableName, columns, foreignKeys, indices);
    }
}
