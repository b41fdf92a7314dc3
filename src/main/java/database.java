import javax.microedition.rms.RecordStore;

// The saves, in one record store. Main.InitDataBase writes the records in this order: 1 the
// first-run mark, 2 the progress (highest open level), 3..62 the best score of each of the 60
// slots, 63 the best time level.
public class database {

    RecordStore rs;

    database() {
        try {
            // Makes the store if absent. On failure rs stays null, and every call below ends in
            // its catch, reading 0 or writing nothing.
            rs = RecordStore.openRecordStore("save", true);
        } catch (Exception e) {
        }
    }

    // How many records the store holds; 0 on a first run.
    int READ_db() {
        try {
            return rs.getNumRecords();
        } catch (Exception e) {
            return 0;
        }
    }

    void INSERT_db(String s) {
        // Record ids follow the order of adds, so callers must add in the order the header lists.
        add(s);
    }

    void INSERT_LEVEL(String s) {
        add(s);
    }

    // A new score slot holding 0.
    void writeScore() {
        add("0");
    }

    void INSERT_TLEVEL(String s) {
        add(s);
    }

    int Read_Score(int slot) {
        // Slot 0 is record 3; slot 59 is record 62.
        return read(3 + slot);
    }

    int READ_LEVEL() {
        return read(2);
    }

    int READ_TLEVEL() {
        return read(63);
    }

    void Updat_Level(String s) {
        write(2, s);
    }

    void Updat_Score(int score, int slot) {
        write(3 + slot, score + "");
    }

    void Updat_TLevel(String s) {
        write(63, s);
    }

    private void add(String s) {
        try {
            // The length passed is s.length(); the strings written are decimal digits, one byte
            // each.
            rs.addRecord(s.getBytes(), 0, s.length());
        } catch (Exception e) {
        }
    }

    private int read(int id) {
        try {
            // A missing record, or text that is not a number, reads as 0.
            return Integer.parseInt(new String(rs.getRecord(id)));
        } catch (Exception e) {
            return 0;
        }
    }

    private void write(int id, String s) {
        try {
            rs.setRecord(id, s.getBytes(), 0, s.length());
        } catch (Exception e) {
        }
    }
}
