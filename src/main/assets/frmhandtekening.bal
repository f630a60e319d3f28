{"views":[
{"name":"usrTitle","type":"klant.hardeman.nl.utitlebar","left":"0","top":"0","width":"100%x","height":"45dip","text":""},
{"name":"lblOrder","type":"Label","left":"5dip","top":"50dip","width":"100%x-10dip","height":"30dip","text":"","textSize":18},
{"name":"lblKlant","type":"Label","left":"5dip","top":"80dip","width":"100%x-10dip","height":"30dip","text":"","textSize":16},
{"name":"pnlHandtekening","type":"Panel","left":"5dip","top":"115dip","width":"100%x-10dip","height":"100%y-175dip","color":"#ffffff"},
{"name":"usrButtons","type":"klant.hardeman.nl.ubuttons","left":"0","top":"100%y-50dip","width":"100%x","height":"50dip"}
]}
