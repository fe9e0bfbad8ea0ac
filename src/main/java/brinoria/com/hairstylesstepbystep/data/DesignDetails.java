package brinoria.com.hairstylesstepbystep.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A picture this app has saved or starred: its online address, whether it is a favourite and
 * where its file lies on the device.
 */
@DatabaseTable(tableName = "DesignDetails")
public class DesignDetails {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "image url")
    public String imageurl;
    @DatabaseField(columnName = "fav")
    public boolean fav;
    @DatabaseField(columnName = "image address")
    public String imageaddress;
}
