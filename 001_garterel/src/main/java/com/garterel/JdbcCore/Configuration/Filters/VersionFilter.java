/*
 * Supplies the version comparison used by the min and max version filters: strings are split into
 * integer lists, then compared numerically part by part.
 */
package com.garterel.JdbcCore.Configuration.Filters;

import java.util.ArrayList;
import java.util.List;

/*
Compares dot-separated version strings part by part; missing trailing parts count as zero.
 */
public abstract class VersionFilter {
    protected Boolean lessThanOrEqual(List<Integer> v1, List<Integer> v2){
        int v1_index = 0;
        int v2_index = 0;

        // Walks the shared prefix, and the first differing part decides, so 1.3 against 1.10
        // returns true at the second part.
        for(; v1.size() - v1_index > 0 && v2.size() - v2_index > 0; v1_index++, v2_index++){
            Integer part1 = v1.get(v1_index);
            Integer part2 = v2.get(v2_index);

            if(part1 < part2){
                return true;
            }
            else if(part2 < part1){
                return false;
            }
        }

        // Any nonzero leftover part in v1 makes it larger: 1.2.1 against 1.2 is false, while 1.2.0
        // against 1.2 falls through.
        for(; v1.size() - v1_index > 0; v1_index++){
            Integer part1 = v1.get(v1_index);
            if(part1 > 0){
                return false;
            }
        }

        for(; v2.size() - v2_index > 0; v2_index++){
            Integer part2 = v2.get(v2_index);
            if(part2 > 0){
                return true;
            }
        }

        // Equal versions count as less than or equal.
        return true;
    }

    protected Boolean lessThanOrEqual(String v1, String v2){
        return lessThanOrEqual(versionStringToList(v1), versionStringToList(v2));
    }

    protected List<Integer> versionStringToList(String versionString){
        List<Integer> versionList = new ArrayList<>();
        // A null version yields an empty list, which compares like all zeros.
        if(versionString == null){
            return versionList;
        }

        for(String part : versionString.split("\\.")){
            versionList.add(Integer.parseInt(part));
        }

        return versionList;
    }
}
