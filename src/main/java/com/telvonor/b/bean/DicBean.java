package com.telvonor.b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据字典
 */
public class DicBean {
    private int dicVersion;
    private DictionaryVosBean dictionaryVos;

    public int getDicVersion() {
        return dicVersion;
    }

    public DictionaryVosBean getDictionaryVos() {
        return dictionaryVos;
    }

    public static class DictionaryVosBean {
        private List<CategoryBean> category;
        private List<EducationBean> education;
        private List<EmploymentDeductBean> employmentDeduct;
        private List<ExpectStyleBean> expectStyle;
        private List<JobIntentionBean> jobIntention;
        private List<RestTypeBean> restType;
        private List<SalaryRangeBean> salaryRange;
        private List<SearchWorkYearsBean> searchWorkYears;
        private List<SkillsLabelBean> skillsLabel;
        private List<SufferRequireBean> sufferRequire;
        private List<WorksClassifyBean> worksClassify;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<EducationBean> getEducation() {
            return education;
        }

        public List<EmploymentDeductBean> getEmploymentDeduct() {
            return employmentDeduct;
        }

        public List<ExpectStyleBean> getExpectStyle() {
            return expectStyle;
        }

        public List<JobIntentionBean> getJobIntention() {
            return jobIntention;
        }

        public List<RestTypeBean> getRestType() {
            return restType;
        }

        public List<SalaryRangeBean> getSalaryRange() {
            return salaryRange;
        }

        public List<SearchWorkYearsBean> getSearchWorkYears() {
            return searchWorkYears;
        }

        public List<SkillsLabelBean> getSkillsLabel() {
            return skillsLabel;
        }

        public List<SufferRequireBean> getSufferRequire() {
            return sufferRequire;
        }

        public List<WorksClassifyBean> getWorksClassify() {
            return worksClassify;
        }

        /**
         * 字典项：id 与显示值，下面各类字典项同此结构
         */
        public static class CategoryBean implements Serializable {
            private String id;
            private String dicValue;

            public String getId() {
                return id;
            }

            public String getDicValue() {
                return dicValue;
            }
        }

        public static class EducationBean extends CategoryBean {
        }

        public static class ExpectStyleBean extends CategoryBean {
        }

        public static class RestTypeBean extends CategoryBean {
        }

        public static class SalaryRangeBean extends CategoryBean {
        }

        public static class SearchWorkYearsBean extends CategoryBean {
        }

        public static class SkillsLabelBean extends CategoryBean {
        }

        public static class SufferRequireBean extends CategoryBean {
        }

        public static class EmploymentDeductBean {
            private SonsBeanXXX sons;

            public SonsBeanXXX getSons() {
                return sons;
            }

            public static class SonsBeanXXX {
                private List<DeductAmountBean> deductAmount;

                public List<DeductAmountBean> getDeductAmount() {
                    return deductAmount;
                }

                public static class DeductAmountBean {
                    private int dicKey;
                    private String dicValue;

                    public int getDicKey() {
                        return dicKey;
                    }

                    public String getDicValue() {
                        return dicValue;
                    }
                }
            }
        }

        public static class JobIntentionBean extends CategoryBean {
            private SonsBean sons;

            public SonsBean getSons() {
                return sons;
            }

            public static class SonsBean {
                private List<JobIntentionSubkeyBean> jobIntentionSubkey;
                private List<DescBean> desc;

                public List<JobIntentionSubkeyBean> getJobIntentionSubkey() {
                    return jobIntentionSubkey;
                }

                public List<DescBean> getDesc() {
                    return desc;
                }

                public static class JobIntentionSubkeyBean extends CategoryBean {
                }

                public static class DescBean extends CategoryBean {
                }
            }
        }

        public static class WorksClassifyBean extends CategoryBean {
            private SonsBeanX sons;

            public SonsBeanX getSons() {
                return sons;
            }

            public static class SonsBeanX {
                private List<DesignTypeBean> designType;

                public List<DesignTypeBean> getDesignType() {
                    return designType;
                }

                public static class DesignTypeBean extends CategoryBean {
                }
            }
        }
    }
}
