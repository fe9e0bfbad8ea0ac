/*
 * Opens the SQLite file hairstyles.db through OrmLite and creates the DesignDetails table the
 * first time the file is made. getDesignDao hands out one cached DAO for that table.
 */
package brinoria.com.hairstylesstepbystep.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's database, with the DesignDetails table. Get it through OpenHelperManager.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private Dao<DesignDetails, Integer> designDao;

    public DatabaseHelper(Context context) {
        super(context, "hairstyles.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Runs only when the database file does not yet exist.
            TableUtils.createTable(connectionSource, DesignDetails.class);
        } catch (SQLException e) {
            // onCreate cannot throw SQLException, so the failure is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public Dao<DesignDetails, Integer> getDesignDao() throws SQLException {
        // Built on the first call and reused by later ones on this helper.
        if (designDao == null) {
            designDao = getDao(DesignDetails.class);
        }
        return designDao;
    }
}
