package com.telvonor.base.data;

import java.util.List;

/**
 * 省市区三级数据，toString 为选择器显示的名称
 */
public class ProvinceData {
    private int id;
    private String name;
    private List<CitysBean> citys;

    public ProvinceData(int id, String name, List<CitysBean> citys) {
        this.id = id;
        this.name = name;
        this.citys = citys;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class CitysBean {
        private int id;
        private String name;
        private List<DistrictsBean> districts;

        public CitysBean(int id, String name, List<DistrictsBean> districts) {
            this.id = id;
            this.name = name;
            this.districts = districts;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        @Override
        public String toString() {
            return name;
        }

        public static class DistrictsBean {
            private int id;
            private int cityId;
            private String name;

            public DistrictsBean(int id, int cityId, String name) {
                this.id = id;
                this.cityId = cityId;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
