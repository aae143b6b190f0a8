/*
 * Empty interface: views implement it without having to provide any methods.
 */
package wx.lanlin.gcl.welfare.base;

public interface BaseView {
}
