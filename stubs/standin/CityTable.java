// Stand-in data: the small city table the AMap stand-in answers from.
package standin;

final class CityTable {
    /** adcode, province, city ("" for a municipality, as AMap sends), district, township, longitude, latitude. */
    static final String[][] ROWS = {
            {"110101", "北京市", "", "东城区", "东华门街道", "116.416357", "39.928353"},
            {"310101", "上海市", "", "黄浦区", "南京东路街道", "121.490317", "31.222771"},
            {"440106", "广东省", "广州市", "天河区", "天河南街道", "113.361200", "23.124680"},
            {"440305", "广东省", "深圳市", "南山区", "粤海街道", "113.930478", "22.533191"},
            {"330106", "浙江省", "杭州市", "西湖区", "北山街道", "120.130396", "30.259242"},
            {"510107", "四川省", "成都市", "武侯区", "浆洗街街道", "104.043390", "30.641982"},
    };

    private CityTable() {
    }

    static double lon(String[] row) {
        return Double.parseDouble(row[5]);
    }

    static double lat(String[] row) {
        return Double.parseDouble(row[6]);
    }
}
