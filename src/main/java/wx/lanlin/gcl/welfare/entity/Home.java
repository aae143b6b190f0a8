package wx.lanlin.gcl.welfare.entity;

/**
 * One cell of the menu grid: an icon and its label.
 */
public class Home {
    private int icon;
    private String name;

    public Home(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
