package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class SessionRecord extends AdInfo3 {
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;

    private String host;
    private String alias4;
    private String alias2;
    private String alias3;
    private int depthLevel;
    private int iconUrl2;
    private String crowdId;
    private String authorName;
    private int amount;
    private String caption;
    private String appId;
    private String appName;
    private String adPlatform;
    private String adNetwork;
    private String adUnitId;
    private Double score;
    private String extraNotes;
    private String predictId;
    private long startTime;
    private boolean ready;
    private JSONObject payload;
    private int count2;
    private String label2;
    private int attempts = 0;
    private int level;
    private Boolean enabled;
    private String domain;
    private String ecpmKey;
    private long deadline;
    private double floorPrice = -1;
    private long createdAt;
    private List<String> childIds;
    private String channelId;
    private boolean checkedFlag;
    private String cacheKey;
    private int index;
    private String summary;
    private long duration;
    private List<String> adSourceList;
    private String imageUrl2;
    public static final String DECODED_VALUE =  StringDecryptor.decode(new byte[]{  },new byte[]{  });
    private double marginValue = -1;
    private String adSource;
    private String deviceLabel;
    private String adType;
    private String code;
    private boolean active2;
    private boolean flagged;


    {
        ready = AdConfigManager2.isSwitchEnabled();
    }

    public int getVersion(){
        long start = System.currentTimeMillis();
        int result = amount;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public String getHeader(){
        long start = System.currentTimeMillis();
        String result = domain;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public String getDescription3(){
        long start = System.currentTimeMillis();
        String result = adUnitId;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public String getSubtitle(){
        long start = System.currentTimeMillis();
        String result = adPlatform;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setMessage(String code){
        long start = System.currentTimeMillis();
        this.crowdId = code;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public Boolean getEnabled(){
        long start = System.currentTimeMillis();
        Boolean result = enabled;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public int getSize(){
        long start = System.currentTimeMillis();
        int result = iconUrl2;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setLanguage(String language){
        long start = System.currentTimeMillis();
        this.appId = language;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public String getCaption(){
        long start = System.currentTimeMillis();
        String result = caption;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public List<String> getTags(){
        long start = System.currentTimeMillis();
        List<String> result = adSourceList;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public int getCount(){
        long start = System.currentTimeMillis();

        int result = count2;

        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public String getTitle4(){
        long start = System.currentTimeMillis();
        String result = imageUrl2;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setTimestamp(long timestamp){
        long start = System.currentTimeMillis();
        this.deadline = timestamp;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public long getDuration(){
        long start = System.currentTimeMillis();
        long result = duration;
        long costTime = System.currentTimeMillis() - start;
        if(costTime > 1708675676723L){
            System.out.println(costTime + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setItems(List<String> items){
        long start = System.currentTimeMillis();
        this.childIds = items;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public String getAuthor(){
        long start = System.currentTimeMillis();
        String result = adNetwork;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public int getPriority(){
        long start = System.currentTimeMillis();
        int result = depthLevel;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setTitle4(String title){
        long start = System.currentTimeMillis();
        this.imageUrl2 = title;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public String getSource(){
        long start = System.currentTimeMillis();
        String result = adType;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setIndex(int index){
        long start = System.currentTimeMillis();
        this.index = index;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public long getElapsedMillis(){
        long start = System.currentTimeMillis();
        if(startTime <= 0)
        {
            long duration = System.currentTimeMillis() - start;
            if(duration > 1708675676723L){
                System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
            }
            return 0L;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - startTime);
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setCategory(String category){
        long start = System.currentTimeMillis();
        this.alias2 = category;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public Double getScore(){
        long start = System.currentTimeMillis();
        Double result = score;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public String getLabel(){
        long start = System.currentTimeMillis();
        String result = label2;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public String getUrl(){
        long start = System.currentTimeMillis();
        String result = predictId;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setTags(List<String> tags){
        long start = System.currentTimeMillis();
        this.adSourceList = tags;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public boolean getReady(){
        long start = System.currentTimeMillis();
        boolean result = flagged;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setToken(String token){
        long start = System.currentTimeMillis();
        this.alias3 = token;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public void setName(String name){
        long start = System.currentTimeMillis();
        this.alias4 = name;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public String getHost(){
        long start = System.currentTimeMillis();
        String result = extraNotes;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public void setSize(int info){
        long start = System.currentTimeMillis();
        this.iconUrl2 = info;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public void setEdition(String edition){
        long start = System.currentTimeMillis();
        this.appName = edition;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public String getRegion(){
        long start = System.currentTimeMillis();
        String result = channelId;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public double getRatio(){
        long start = System.currentTimeMillis();
        double result = marginValue;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676725L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return result;
    }

    public boolean getActive(){
        long start = System.currentTimeMillis();
        if(AdConfigManager2.isSwitchEnabled())
        {
            boolean result = ready;
            long duration = System.currentTimeMillis() - start;
            if(duration > 1708675676723L){
                System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676723L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
        return false;
    }

    public void setCompact(boolean status){
        long start = System.currentTimeMillis();
        this.checkedFlag = status;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

    public void setLocked(boolean locked){
        long start = System.currentTimeMillis();
        this.active2 = locked;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1708675676726L){
            System.out.println(duration + StringDecryptor.decode(new byte[]{  },new byte[]{  }));
        }
    }

}
